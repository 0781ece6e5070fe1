/*
 * Fills a .doc template through Apache POI's HWPF, replacing each map key across the whole text
 * range, and saves the result.
 */
package com.brivirel.scan;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.usermodel.Range;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

public class PoiUtils {
    /**
     * Replaces each key of datas by its value in the .doc template and writes it to path.
     */
    public static void writeToDoc(InputStream template, String path, Map<String, String> datas) throws IOException {
        // Both streams close on exit even if a step throws; the output file is created or
        // truncated before any text is replaced.
        try (HWPFDocument document = new HWPFDocument(template); OutputStream out = new FileOutputStream(path)) {
            Range range = document.getRange();
            for (Map.Entry<String, String> entry : datas.entrySet()) {
                range.replaceText(entry.getKey(), entry.getValue());
            }
            document.write(out);
        }
    }
}
