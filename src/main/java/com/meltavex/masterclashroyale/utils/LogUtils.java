/*
 * Reports a failure found while parsing spreadsheet data: it writes a framed block to the Android
 * error log, adds a message to the Crashlytics log, and sets AppGlobal.thereIsSomeErrorToLog so
 * other code can tell that an error occurred.
 */
package com.meltavex.masterclashroyale.utils;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.meltavex.masterclashroyale.AppGlobal;

public class LogUtils {

    public static void logSheetError(String entity, String entityId, String error){
        Log.e("SHEET-ERROR", "---------------------------------------------------------------");
        Log.e("SHEET-ERROR", "------------------ERROR PARSING THE SPREADSHEET----------------");
        Log.e("SHEET-ERROR", "Entity: " + entity + " - EntityId: "+ entityId + " - Error: " + error);
        Log.e("SHEET-ERROR", "---------------------------------------------------------------");

        String crashMsg = "There was an error while processing some of the Spreadsheets  |  ";
        crashMsg += "The entity is: "+ entity + "  |  ";
        // With a null or empty id the given error text is replaced by a fixed note and is not sent
        // to Crashlytics.
        if (entityId != null && entityId.length() > 0) {
            crashMsg += "The id of the entity is: " + entityId + "  |  ";
            crashMsg += "The error is: " + error;
        } else {
            crashMsg += "The error is: the entity do not have ID or is invalid.";
        }
        Crashlytics.log(crashMsg);

        AppGlobal.thereIsSomeErrorToLog = true;
    }

}
