/*
 * Computes a six-digit time-based one-time code from a user's Base32 secret with HMAC-SHA1 over
 * 30-second steps, and sorts and de-duplicates comma-separated scope lists.
 */
package com.zoho.accounts.lannovo.v2.utils.totp;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.utils.signin.LannoVoUtil;

import java.util.Arrays;
import java.util.TreeSet;

import org.apache.commons.codec.binary.Base32;

public enum LannoVoUtilV2 {
    INSTANCE;

    public static String generateTOTPCodeV2(ZohoUser zohoUser) throws Exception {

        Base32 base32 = new Base32();
        byte[] codeBytes = base32.decode(zohoUser.getSecret());
        // The counter is Unix seconds divided by 30, so 59 s gives step 1. The loop below stores
        // it big-endian in 8 bytes.
        long movingFactor = System.currentTimeMillis() / 1000 / 30;
        int codeDigits = 6;

        byte[] text = new byte[8];
        for (int i = text.length; i-- > 0; movingFactor >>>= 8) {
            text[i] = (byte) movingFactor;
        }

        byte[] hash = LannoVoUtil.HMAC.valueOf("SHA1").hash(codeBytes, text);

        // The low nibble of the last byte picks an offset of 0 to 15, and a 20-byte SHA-1 hash
        // keeps off+3 in range. Four bytes are read, the sign bit is cleared, and the value is
        // reduced modulo 1,000,000.
        int off = hash[hash.length - 1] & 0xF;
        long binary = 0;
        for (int i = 0; i < 4; i++) {
            binary <<= 8;
            binary |= hash[off + i] & 0xFF;
        }

        binary &= 0x7FFFFFFF;
        binary %= Math.pow(10, codeDigits);

        String code = String.valueOf(binary);

        // Left-pads with zeros, so 4321 becomes "004321".
        if (code.length() < 6) {

            int prefixZeros = 6 - code.length();

            for (int i = 0; i < prefixZeros; i++) {

                code = "0" + code;
            }
        }

        return code;
    }

    public static String getOrderedScopes(String scopes) {

        if (scopes != null && scopes.contains(",")) {

            // Sorting and de-duplication turn "b,a,b" into "a,b". Input without a comma is
            // returned as it is.
            TreeSet<String> treeSetScopes = new TreeSet<>(Arrays.asList(scopes.split(",")));

            StringBuilder newScope = new StringBuilder();

            for (String s : treeSetScopes) {

                newScope.append(",").append(s);
            }

            return newScope.substring(1);
        }

        return scopes;
    }
}
