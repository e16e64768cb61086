/*
 * Matches an ID-like string against stored masked values. repace replaces the four characters at
 * indexes 10 to 13 with a mask. Each compare overload masks its input with "****" and looks for
 * the result in a list or in a comma-separated string.
 */
package com.priteria.communitycollection.utils;

import java.util.List;

public class SfzBdUitls {
    public static boolean compare(String userName, List<String> strings) {
        boolean bl;
        // Inputs shorter than 15 characters, or a null or empty list, give false; otherwise the
        // masked value must equal a list entry exactly.
        if (userName == null || userName.length() < 15 || strings == null || strings.size() <= 0) {
            bl = false;
        } else {
            String abc = repace(userName, "****");
            if (strings.contains(abc)) {
                return bl = true;
            } else {
                return bl = false;
            }
        }
        return bl;
    }

    public static boolean compare(String userId, String userNum) {
        boolean bl;
        if (userId == null || userId.length() < 15 || userNum == null || userNum.length() < 15) {
            bl = false;
        } else {
            String abc = repace(userId, "****");
            // With commas, each part only needs to contain the masked value; without commas, the
            // masked value must equal userNum.
            if (userNum.contains(",")) {
                bl = false;
                String[] a = userNum.split(",");
                for (int i = 0; i < a.length; i++) {
                    if (a[i].contains(abc)) {
                        return bl = true;
                    }
                }
            } else {
                if (abc.equals(userNum)) {
                    bl = true;
                } else {
                    bl = false;
                }
            }

        }
        return bl;
    }

    /**
     * 替换中间为****
     */
    public static String repace(String src, String repace) {
        String abc = "";
        // Example: an 18-character string keeps characters 0 to 9, masks 10 to 13 and keeps 14 to
        // 17. Input shorter than 15 characters, or a mask that is not 4 long, returns "".
        if (src.length() >= 15) {
            String a = src.substring(0, 10);
            String b = src.substring(10, 14);
            String c = src.substring(14, src.length());
            if (b.length() == repace.length()) {
                abc = a + repace + c;
            }
        }
        return abc;
    }
}
