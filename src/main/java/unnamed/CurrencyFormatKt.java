/*
 * Formats money in pounds, euros and dollars with UK grouping and two decimals, and adds an
 * approximate sterling figure for non-sterling amounts. FxRates maps upper-case codes to units of
 * that currency per £1, so conversion divides by the rate. Further helpers turn frequency keys and
 * rate data into display text.
 */
package unnamed;

import com.valrirel.vault.model.FxRates;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class CurrencyFormatKt {

    public static final List SUPPORTED_CURRENCIES = kotlin.collections.CollectionsKt.listOf(new String[]{"GBP", "EUR", "USD"});

    /**
     * E.g. -12.5 EUR with a EUR rate of 1.25 gives "-€12.50 (≈ -£10.00)"; sterling amounts, or
     * ones with no usable rate, get only the plain form.
     */
    public static String formatAmount(final double amount, final String currency, final FxRates fxRates) {
        currency.getClass();
        final String plain = formatPlain(amount, currency);
        String upperCase = currency.toUpperCase(Locale.ROOT);
        upperCase.getClass();

        if (upperCase.equals("GBP")) {
            return plain;
        }
        final Double gbp = convertToGbp(amount, currency, fxRates);
        if (gbp == null) {
            return plain;
        }

        return new StringBuilder(plain).append(" (≈ ").append(formatPlain(gbp, "GBP")).append(")").toString();
    }

    public static String formatPlain(double amount, String currency) {
        String sign;
        currency.getClass();
        DecimalFormat fmt = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.UK));
        // BigDecimal.valueOf goes through the double's decimal string, so 2.675 rounds HALF_UP to
        // 2.68; the sign is added separately, giving "-£1,234.50" for -1234.5.
        String digits = fmt.format(BigDecimal.valueOf(Math.abs(amount)).setScale(2, RoundingMode.HALF_UP));
        if (amount < 0.0d) {
            sign = "-";
        } else {
            sign = "";
        }
        return Codes.concat(sign, currencySymbol(currency), digits);
    }

    public static String describeFrequency(final String frequency) {
        frequency.getClass();
        // Matching is exact and case-sensitive; any other key, including "Weekly", reads as
        // one-off.
        switch (frequency) {
            case "weekly":
                return "a week";
            case "monthly":
                return "a month";
            case "quarterly":
                return "a quarter";
            case "annual":
                return "a year";
            default:
                return "one-off";
        }
    }

    public static String describeRate(final FxRates fxRates, final String currency) {
        Double rate;
        currency.getClass();
        Map<String, Double> rates;
        // Missing rates, a missing table or no entry for the upper-cased code all fall back to the
        // message below; the rate is shown with four decimals in the UK locale.
        if (fxRates != null && (rates = fxRates.getRates()) != null && (rate = rates.get(currency.toUpperCase(Locale.ROOT))) != null) {
            return Codes.joinToBuilder("\u00a31 = ", currencySymbol(currency), String.format(Locale.UK, "%.4f", Arrays.copyOf(new Object[]{rate}, 1)), " (ECB reference rate, ", DateFormats.formatDisplay(fxRates.getDay())).append(")").toString();
        }
        return "No exchange rate yet: it arrives with the next sync.";
    }

    public static String staleRateNote(final FxRates fxRates, final String today) {
        today.getClass();
        String day;
        // A note appears only when the rate's day parses and daysBetween(today, day) exceeds 3.
        if (fxRates == null || (day = fxRates.getDay()) == null || !DateFormats.isParseable(day) || DateFormats.daysBetween(today, day) <= 3) {
            return null;
        }
        return "rate from ".concat(DateFormats.formatDisplay(day));
    }

    public static String currencySymbol(String currency) {
        currency.getClass();
        String upperCase = currency.toUpperCase(Locale.ROOT);
        upperCase.getClass();

        if (upperCase.equals("EUR")) {
            return "\u20ac";
        }
        // Any other code, known or not, gets the pound sign.
        return upperCase.equals("USD") ? "$" : "\u00a3";
    }

    public static Double convertToGbp(final double amount, final String currency, final FxRates fxRates) {
        final Map<String, Double> rates;
        currency.getClass();
        // Sterling is returned unrounded and needs no rates.
        if (currency.toUpperCase(Locale.ROOT).equals("GBP")) {
            return amount;
        }
        if (fxRates == null || (rates = fxRates.getRates()) == null) {
            return null;
        }

        String code = currency.toUpperCase(Locale.ROOT);
        code.getClass();
        Double rate = rates.get(code);
        // A zero or negative rate yields null rather than reaching the division.
        if (rate == null || rate <= 0.0) {
            return null;
        }
        // E.g. 100 USD at 1.27 is 78.7401…, kept as 78.74.
        return BigDecimal.valueOf(amount).divide(BigDecimal.valueOf(rate.doubleValue()), 2, RoundingMode.HALF_UP).doubleValue();
    }

}
