/*
 * Implements several callback interfaces, and the int type given to the constructor picks what
 * get() and apply() do. apply() maps a List through WorkSpec.WORK_INFO_MAPPER for type 0. For any
 * other type it reads the transport contexts that have events from an SQLite database into a list.
 * The static helpers are thin accessors for an ApplicationExitInfo cast and for
 * BitmapFactory.Options colour-space fields.
 */
package work.data;

import callback.MessageListener;

import android.app.ApplicationExitInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.util.Base64;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

import click.BasicFeatureClickListener;

import app.callback3.TransportContext;

import app.DistributionHolder;

import mapping.ValueFunction;

import app.util.function.ValuePredicate;

import com.google.android.datatransport.runtime.util.PriorityMapping;

import supply.ValueSupplier;

import app.device.ui.DeviceActionHandler;

public final class WorkDataConverter implements MessageListener, ValuePredicate, ValueSupplier, ValueFunction, BasicFeatureClickListener {
    /**
     * Picks the branch in get() and apply(); only 0 and 23 are tested directly.
     */
    public final int type;

    public WorkDataConverter(int i) {
        this.type = i;
    }

    @Override
    public final void onFailure(Exception exc) {
    }

    @Override
    public boolean test(Object obj) {
        // obj must be a DistributionHolder, or the cast throws ClassCastException; the result is
        // its flag field.
        return ((DistributionHolder) obj).flag;
    }

    @Override
    public Object get() {
        // Type 23 yields 2, and every other type yields 3, boxed as Integer.
        return Integer.valueOf(this.type != 23 ? 3 : 2);
    }

    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            // Type 0 expects obj to be a List; every other type expects an SQLiteDatabase.
            case 0:
                return WorkSpec.WORK_INFO_MAPPER.apply((List) obj);
            default:
                // Loads every transport context that still has stored events
                Cursor rawQuery = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                // The finally block closes the cursor even if reading a row throws.
                try {
                    ArrayList highPriority = new ArrayList();
                    while (rawQuery.moveToNext()) {
                        DeviceActionHandler builder = TransportContext.builder();
                        builder.setBackendName(rawQuery.getString(1));
                        // Column 2 holds the stored integer priority, turned back into a Priority
                        // through PriorityMapping.
                        builder.tertiary = PriorityMapping.valueOf(rawQuery.getInt(2));
                        String extras = rawQuery.getString(3);
                        // Null extras stay null; otherwise the column is Base64 text, decoded with
                        // default flags (0).
                        builder.secondary = extras == null ? null : Base64.decode(extras, 0);
                        highPriority.add(builder.build());
                    }
                    return highPriority;
                } finally {
                    rawQuery.close();
                }
        }
    }

    /**
     * Unchecked cast, so input of any other type throws ClassCastException.
     */
    public static ApplicationExitInfo asExitInfo(Object obj) {
        return (ApplicationExitInfo) obj;
    }

    public static ColorSpace.Named getSrgbColorSpace() {
        return ColorSpace.Named.SRGB;
    }

    public static Bitmap.Config getOutConfig(BitmapFactory.Options options) {
        return options.outConfig;
    }

    /**
     * Sets the colour space the decoder should prefer for the decoded bitmap.
     */
    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static ColorSpace getOutColorSpace(BitmapFactory.Options options) {
        return options.outColorSpace;
    }
}
