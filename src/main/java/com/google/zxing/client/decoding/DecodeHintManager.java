package com.google.zxing.client.decoding;

import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.Map;

/**
 * 从扫描 Intent 中读出解码提示
 */
public final class DecodeHintManager {

    private DecodeHintManager() {
    }

    /**
     * Each extra named like a DecodeHintType becomes that hint: a flag hint (value type Void) is
     * on unless the extra is false, any other hint takes the extra's value when it has the hint's
     * type. Formats, character set and the result point callback are set by DecodeThread instead.
     * Returns null when the intent has no extras.
     */
    public static Map<DecodeHintType, Object> parseDecodeHints(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null || extras.isEmpty()) {
            return null;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        for (DecodeHintType hintType : DecodeHintType.values()) {
            if (hintType == DecodeHintType.CHARACTER_SET
                    || hintType == DecodeHintType.NEED_RESULT_POINT_CALLBACK
                    || hintType == DecodeHintType.POSSIBLE_FORMATS
                    || !extras.containsKey(hintType.name())) {
                continue;
            }
            Object value = extras.get(hintType.name());
            if (hintType.getValueType() == Void.class) {
                if (!Boolean.FALSE.equals(value)) {
                    hints.put(hintType, Boolean.TRUE);
                }
            } else if (hintType.getValueType().isInstance(value)) {
                hints.put(hintType, value);
            }
        }
        return hints;
    }
}
