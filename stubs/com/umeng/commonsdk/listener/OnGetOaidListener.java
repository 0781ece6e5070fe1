package com.umeng.commonsdk.listener;

/** Stand-in for Umeng's OnGetOaidListener. */
public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
