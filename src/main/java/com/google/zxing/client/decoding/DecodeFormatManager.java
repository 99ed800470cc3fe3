/*
 * Turns a scan request's extras into the set of barcode formats to decode, using fixed format
 * groups keyed by mode name. Explicit format names are tried first and a mode name second. A null
 * result leaves the choice to the caller. DecodeThread also reads ONE_D_FORMATS, QR_CODE_FORMATS
 * and DATA_MATRIX_FORMATS directly to build its default set. A mode lookup returns these shared
 * static sets themselves, not copies.
 */
package com.google.zxing.client.decoding;

import android.content.Intent;

import com.google.zxing.BarcodeFormat;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 从扫描 Intent 中读出要识别的码制
 */
public final class DecodeFormatManager {

    static final Set<BarcodeFormat> PRODUCT_FORMATS = EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED);
    static final Set<BarcodeFormat> INDUSTRIAL_FORMATS = EnumSet.of(BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR);
    /**
     * Starts as a copy of the six product formats, and the static block adds the five industrial
     * ones, so it ends up holding all eleven 1D formats.
     */
    static final Set<BarcodeFormat> ONE_D_FORMATS = EnumSet.copyOf(PRODUCT_FORMATS);
    static final Set<BarcodeFormat> QR_CODE_FORMATS = EnumSet.of(BarcodeFormat.QR_CODE);
    static final Set<BarcodeFormat> DATA_MATRIX_FORMATS = EnumSet.of(BarcodeFormat.DATA_MATRIX);
    static final Set<BarcodeFormat> AZTEC_FORMATS = EnumSet.of(BarcodeFormat.AZTEC);
    static final Set<BarcodeFormat> PDF417_FORMATS = EnumSet.of(BarcodeFormat.PDF_417);

    private static final Map<String, Set<BarcodeFormat>> FORMATS_FOR_MODE = new HashMap<>();

    static {
        // Static initializers run in textual order, so the sets above already exist here; the map
        // stores the same set object that this call fills.
        ONE_D_FORMATS.addAll(INDUSTRIAL_FORMATS);
        FORMATS_FOR_MODE.put("ONE_D_MODE", ONE_D_FORMATS);
        FORMATS_FOR_MODE.put("PRODUCT_MODE", PRODUCT_FORMATS);
        FORMATS_FOR_MODE.put("QR_CODE_MODE", QR_CODE_FORMATS);
        FORMATS_FOR_MODE.put("DATA_MATRIX_MODE", DATA_MATRIX_FORMATS);
        FORMATS_FOR_MODE.put("AZTEC_MODE", AZTEC_FORMATS);
        FORMATS_FOR_MODE.put("PDF417_MODE", PDF417_FORMATS);
    }

    private DecodeFormatManager() {
    }

    /**
     * Reads "SCAN_FORMATS" (comma-separated BarcodeFormat names) or, failing that, "SCAN_MODE"
     * (e.g. QR_CODE_MODE). Returns null when neither names a format, so the default formats
     * apply.
     */
    public static Set<BarcodeFormat> parseDecodeFormats(Intent intent) {
        String scanFormats = intent.getStringExtra("SCAN_FORMATS");
        if (scanFormats != null) {
            Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
            try {
                // A single unknown name, as in "QR_CODE,FOO", makes valueOf throw, and the whole
                // list is discarded rather than just that entry.
                for (String format : scanFormats.split(",")) {
                    // Names are trimmed, so "QR_CODE, EAN_13" gives both formats.
                    formats.add(BarcodeFormat.valueOf(format.trim()));
                }
                return formats;
            } catch (IllegalArgumentException e) {
                // An unknown name: fall back to the mode.
            }
        }
        String mode = intent.getStringExtra("SCAN_MODE");
        // An unrecognised mode gets null from the map, the same as when no mode is given.
        return mode != null ? FORMATS_FOR_MODE.get(mode) : null;
    }
}
