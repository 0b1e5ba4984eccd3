/*
 * Produces random codes and passwords from one shared SecureRandom. normalizeCode upper-cases a
 * code and drops every character that is not a letter or digit. generateGroupedCode draws from a
 * 32-symbol alphabet and joins fixed-size groups with hyphens. generatePassword takes one
 * character from each enabled set, pads from the union of the sets and then shuffles.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class PasswordGenerator {
    public static final SecureRandom random = new SecureRandom();

    /**
     * Character.isLetterOrDigit accepts any Unicode letter or digit, not only ASCII. For example,
     * "ab-cd 12" becomes "ABCD12".
     */
    public static String normalizeCode(String code) {
        String upperCode = code.toUpperCase(Locale.ROOT);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < upperCode.length(); i++) {
            char ch = upperCode.charAt(i);
            if (Character.isLetterOrDigit(ch)) sb.append(ch);
        }
        return sb.toString();
    }

    public static String generateGroupedCode(int length, int groupSize) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        // A length of zero or less gives an empty range, so no characters are drawn and the
        // grouped result is empty.
        IntProgression range = new IntRange(1, length);
        ArrayList<Character> codeChars = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        IntProgressionIterator iterator = (IntProgressionIterator) range.iterator();
        while (iterator.hasNext()) {
            iterator.nextInt();
            codeChars.add(chars.charAt(random.nextInt(chars.length())));
        }
        if (groupSize > 0) {
            int count = codeChars.size();
            // The capacity is the number of chunks rounded up. For example, 10 characters in
            // groups of 4 give 2 + 1 = 3.
            ArrayList groups = new ArrayList((count / groupSize) + (count % groupSize == 0 ? 0 : 1));
            // The i >= 0 check ends the loop if i += groupSize overflows to a negative value. The
            // last chunk is shorter when the count is not a multiple, giving 4, 4 and 2 for 10
            // characters.
            for (int i = 0; i >= 0 && i < count; i += groupSize) {
                int chunkSize = groupSize;
                if (groupSize > count - i) {
                    chunkSize = count - i;
                }
                ArrayList chunk = new ArrayList(chunkSize);
                for (int j = 0; j < chunkSize; j++) {
                    chunk.add(codeChars.get(j + i));
                }
                groups.add(chunk);
            }
            return CollectionsKt.joinToString(groups, "-", "", "", -1, "...", new GroupFormatter((byte)0));
        }
        // A non-positive group size is rejected only after the characters have been drawn.
        throw new IllegalArgumentException("size " + groupSize + " must be greater than zero.");
    }

    public static String generatePassword(PasswordOptions options) {
        List<String> sets = new ArrayList<>();
        sets.add("abcdefghijkmnopqrstuvwxyz");
        sets.add("ABCDEFGHJKLMNPQRSTUVWXYZ");
        sets.add("23456789");
        if (options.includeSymbols) {
            sets.add("!@#$%^&*()-_=+?");
        }
        List<String> nonEmptySets = new ArrayList<>(sets);
        Iterable finalSets = nonEmptySets.isEmpty() ? CollectionsKt.listOf("abcdefghijkmnopqrstuvwxyz") : nonEmptySets;
        String allChars = CollectionsKt.joinToString(finalSets, "", "", "", -1, "...", null);
        // Out-of-range requests are clamped: 4 becomes 8 and 100 becomes 64.
        int length = RangesKt.coerceIn(options.length, 8, 64);
        // One character from each set guarantees every class is present.
        ArrayList pickedChars = new ArrayList(CollectionsKt.collectionSizeOrDefault(finalSets, 10));
        Iterator setIterator = finalSets.iterator();
        while (setIterator.hasNext()) {
            String set = (String)setIterator.next();
            pickedChars.add(set.charAt(random.nextInt(set.length())));
        }
        ArrayList passwordChars = new ArrayList(pickedChars);
        // With symbols enabled, 4 guaranteed characters and a length of 8 leave 4 to be drawn from
        // the 72-character union. Without symbols the union has 57.
        while (passwordChars.size() < length) {
            passwordChars.add(allChars.charAt(random.nextInt(allChars.length())));
        }
        // Fisher-Yates shuffle so the guaranteed characters are not at the start.
        int index = passwordChars.size() - 1;
        if (index >= 0) {
            do {
                int swapIndex = index - 1;
                // The swap partner is drawn from 0 to index inclusive, so a character may stay in
                // place. The final pass at index 0 swaps with itself.
                int swapPos = random.nextInt(index + 1);
                Character temp = (Character)passwordChars.get(index);
                passwordChars.set(index, passwordChars.get(swapPos));
                passwordChars.set(swapPos, temp);
                index = swapIndex;
            } while (index >= 0);
        }
        return CollectionsKt.joinToString(passwordChars, "", "", "", -1, "...", null);
    }
}
