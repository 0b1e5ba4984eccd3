/*
 * Holds the WorkManager log tag for "Data", built through Logger.tagWithPrefix.
 */
package unnamed;

import androidx.work.Logger;

public abstract class DataTags {

    public static final String TAG = Logger.tagWithPrefix("Data");
}
