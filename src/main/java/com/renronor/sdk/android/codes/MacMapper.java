/*
 * Converts a colon-separated hardware address into a hardware id string by looking it up in the
 * ResultCodes name table. The six pairs are regrouped into the table's dashed key form, and only a
 * hit with a positive category yields "HW1" followed by a 2-digit category and a 3-digit code;
 * anything else gives null.
 */
package com.renronor.sdk.android.codes;

import java.util.HashSet;
import java.util.regex.Pattern;

public final class MacMapper {
    static private final Pattern cityMacPattern = Pattern.compile("^CHN-SZ-J\\d-\\dF-AP\\d{1,3}$");
    static private final Pattern nameCharPattern = Pattern.compile("[A-Z\\-\u8d1f]+");
    private final static HashSet<String> knownNames = new HashSet<>();
    private static Pattern macPattern;
    private static Pattern colonPattern;
    static {
        knownNames.add("@example-ssid");
        knownNames.add("TP-LINK_3G_AF8E47 5GHz");

        // \w also matches letters beyond hex and underscore, so this checks the shape only.
        macPattern = Pattern.compile("\\w{2}:\\w{2}:\\w{2}:\\w{2}:\\w{2}:\\w{2}");
        colonPattern = Pattern.compile(":");
    }

    public static String macToHwId(String originMac) {
        String hwId = null;
        if (originMac != null && MacMapper.macPattern.matcher(originMac).matches()) {
            String[] parts = colonPattern.split(originMac);
            if (parts != null && parts.length == 6) {
                // For example, 58:1F:28:4C:98:8E becomes "581F-284C-988E"; keys are matched as
                // given, so the letter case must match the table.
                String mac = String.format("%s%s-%s%s-%s%s", parts[0], parts[1], parts[2], parts[3], parts[4], parts[5]);
                int resultCode = ResultCodes.getCodeByName(mac);
                if (resultCode >= 0) {
                    int category = ResultCodes.getCategory(resultCode);
                    if (category > 0) {
                        hwId = String.format("HW1%02d%03d", category, resultCode);
                    }
                }
            }
        }
        return hwId;
    }
}
