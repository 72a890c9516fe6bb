/*
 * Assorted helpers for dates, JSON and Android views. Dates are formatted from a fixed set of
 * patterns in English and parsed in the America/New_York zone, with deserializeDate trying several
 * patterns in turn and deser exposing that to Gson. The rest open a share chooser for text, read
 * string properties from Gson objects, set an ImageView's saturation and hide the soft keyboard.
 */
package com.meltavex.masterclashroyale.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meltavex.masterclashroyale.R;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Utils {

    public enum DateStringType {YEAR_ONLY, MONTH_DAY, ALL, MMMDDYYY, DDMMYYY, YYYYMMDD, HHMM, TIMESTAMP, DDMM, DDMMMYYYY}

    /**
     * Formatting uses the device's default time zone, unlike parseDate. TIMESTAMP's pattern is the
     * first one deserializeDate tries, so its output can be read back.
     */
    public static String getDateString(DateStringType dateType, Date date) {

        String formatStr = "";

        switch (dateType) {
            case YEAR_ONLY:
                formatStr = "yyyy";
                break;
            case MONTH_DAY:
                formatStr = "MMM dd";
                break;
            case MMMDDYYY:
                formatStr = "MMM dd, yyyy";
                break;
            case DDMMYYY:
                formatStr = "dd-MM-yyyy";
                break;
            case DDMMMYYYY:
                formatStr = "dd MMM yyyy";
                break;
            case YYYYMMDD:
                formatStr = "yyyy-MM-dd";
                break;
            case ALL:
                formatStr = "EEE, d MMM yyyy";
                break;
            case HHMM:
                formatStr = "HH:mm";
                break;
            case DDMM:
                formatStr = "dd/MM";
                break;
            case TIMESTAMP:
                formatStr = "yyyy-MM-dd HH:mm:ss ZZ";
                break;
        }

        SimpleDateFormat format = new SimpleDateFormat(formatStr, Locale.ENGLISH);
        String dateStr = format.format(date);
        return dateStr;
    }

    /**
     * Any exception thrown while parsing, including for null text, is caught and gives null, which
     * deserializeDate uses to move on to the next pattern.
     */
    public static Date parseDate(String pattern, String date) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.US);
        Date date1 = null;
        try {
            formatter.setTimeZone(TimeZone.getTimeZone("America/New_York"));
            date1 = formatter.parse(date);
        } catch (Exception e) {
        }
        return date1;
    }

    /**
     * Longer patterns go first because SimpleDateFormat.parse accepts a matching prefix, so a
     * date-only pattern would succeed on a full timestamp and drop the time. Null means no pattern
     * matched.
     */
    public static Date deserializeDate(String dateStr) {
        Date date = parseDate("yyyy-MM-dd HH:mm:ss ZZ", dateStr);
        if (date == null) date = parseDate("yyyy-MM-dd HH:mm:ss", dateStr);
        if (date == null) date = parseDate("yyyy-MM-dd", dateStr);
        if (date == null) date = parseDate("MMM dd, yyyy HH:mm:ss", dateStr);

        return date;
    }

    /**
     * Date Deserializer
     */
    public static JsonDeserializer<Date> deser = new JsonDeserializer<Date>() {
        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A JSON string that matches no pattern gives a null Date rather than an exception.
            String dateStr = json.getAsString();

            return deserializeDate(dateStr);
        }
    };

    /**
     * Shares a text to external apps.
     */
    public static void shareText(Context ctx, String subject, String text) {
        // The chooser titled with R.string.share lets the user pick the target app each time.
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        ctx.startActivity(Intent.createChooser(intent, ctx.getString(R.string.share)));
    }


    public static String getStringProp(JsonObject json, String propName) {
        // Gson prints a JsonNull as null, so missing and null properties both give an empty
        // string; a JSON string "null" prints with quotes and comes back as the text null.
        return (json.has(propName) && !json.get(propName).toString().equalsIgnoreCase("null")) ? json.get(propName).getAsString() : "";
    }

    public static void setImageViewSaturation(ImageView imageView, int saturation){
        ColorMatrix matrix = new ColorMatrix();
        // 0 gives grayscale and 1 the original colors; the int parameter allows only whole values.
        matrix.setSaturation(saturation);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        imageView.setColorFilter(filter);
    }

    public static void hideKeyboard(View view) {
        // A null view is ignored; the window token ties the hide request to the view's window.
        if(view != null){
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
