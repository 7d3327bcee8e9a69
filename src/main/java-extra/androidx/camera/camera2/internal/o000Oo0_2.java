package androidx.camera.camera2.internal;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.utils.SortUtils;
import java.io.File;
import java.util.Comparator;
import files.FileNames;
import sorting.Sortable;
import sorting.SortableEntry;

/**
 * The comparator types of {@code o000Oo0_2} (src/main/java) that no file of the program
 * constructs (file-name prefix order, sortable entries, the picture selector's media and folder
 * order, CameraX's config option ids): kept here, outside the build.
 */
public final class o000Oo0_2 implements Comparator {
    public final int o000oOoO;

    public o000Oo0_2(int i) {
        this.o000oOoO = i;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.o000oOoO) {
          case 11: {
            File file = (File)first;
            File other = (File)second;
            int prefixLength = FileNames.prefixLength;
            // Orders by the first prefixLength characters of each name only; a shorter name
            // throws.
            return file.getName().substring(0, prefixLength).compareTo(other.getName().substring(0, prefixLength));
          }
          case 9: {
            Sortable item = (Sortable)first;
            Sortable other = (Sortable)second;
            return ((SortableEntry)item).key.compareTo(((SortableEntry)other).key);
          }
          case 4:
            return SortUtils.OooO00o((LocalMediaFolder)first, (LocalMediaFolder)second);
          case 3:
            return SortUtils.OooO0O0((LocalMedia)first, (LocalMedia)second);
          case 1: {
            androidx.camera.core.impl.OooO0OO_2 entry = (androidx.camera.core.impl.OooO0OO_2)first;
            androidx.camera.core.impl.OooO0OO_2 other = (androidx.camera.core.impl.OooO0OO_2)second;
            return entry.OooO00o.compareTo(other.OooO00o);
          }
        }
        throw new IllegalStateException();
    }
}
