/*
 * Handles four kinds of event for a scene-type fragment, selected by kind. A Boolean event reloads
 * scenes when it is true. A type event re-sorts the adapter's current scenes using a saved order.
 * A second type event reloads when it targets this fragment or every fragment. A first-load event
 * shows the refresh spinner and loads once. Every branch returns Unit, and the fragment's scene
 * type and first-load flag decide whether any work happens.
 */
package app.scene.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenrofen.base.entity.app_bean.HomeScene;
import com.fenrofen.scene.view.fragment.SceneTypeFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.EmptyStateD;
import app.IntHolderA;
import app.IntHolderB;

import kotlin.collections.CollectionsKt;

import com.fenrofen.sdk.scene.bean.SceneBean;

import app.scene.adapter.SceneHomeAdapter;

import app.util.CommonUtils2;
import app.util.SettingsStore;

public final class SceneFragmentAction implements Function1 {
    /**
     * Selects the branch in invoke: 0, 1, 2, or any other value for the first-load case. The
     * argument must have the matching type, or the cast throws.
     */
    public final int kind;
    public final SceneTypeFragment fragment;

    public SceneFragmentAction(SceneTypeFragment sceneTypeFragment, int i) {
        this.kind = i;
        this.fragment = sceneTypeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Only a true value reloads; false does nothing.
                if (((Boolean) obj).booleanValue()) {
                    this.fragment.loadScenes();
                }
                return Unit.INSTANCE;
            case 1:
                int type = ((IntHolderB) obj).value;
                SceneTypeFragment fragment = this.fragment;
                // Events for another scene type are ignored; for example, an event value of 1 on a
                // type-0 fragment does nothing.
                if (type == fragment.getSceneType()) {
                    int i = fragment.getSceneType();
                    // Type 0 uses the manual sort key and save helper; any other type uses the
                    // auto ones.
                    if (i == 0) {
                        SceneHomeAdapter sceneHomeAdapter = fragment.getSceneHomeAdapter();
                        Iterable<SceneBean> iterable = (Iterable<SceneBean>) this.fragment.getSceneHomeAdapter().getSceneBeans();
                        // Wraps each adapter bean in a HomeScene, in adapter order, so the sort
                        // and save helpers can work on HomeScene lists.
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (SceneBean bean : iterable) {
                            arrayList.add(new HomeScene(bean));
                        }
                        SettingsStore.getCacheInstance();
                        String string = SettingsStore.preferences.getString("manual_scene_sort_list", "");
                        List list = (List) arrayList;
                        // The save helper and the unwrap loop below receive this same list object,
                        // so the order the sort leaves in it is both saved and shown.
                        CommonUtils2.sortScenesBySaved(string, arrayList);
                        CommonUtils2.saveManualSceneSort(list);
                        Iterable iterable2 = (Iterable) arrayList;
                        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                        Iterator it = iterable2.iterator();
                        while (it.hasNext()) {
                            // Unwraps the scenes back into plain beans in a new list, which
                            // replaces the adapter's list.
                            arrayList2.add(((HomeScene) it.next()).getSceneBean());
                        }
                        sceneHomeAdapter.setSceneBeans(arrayList2);
                    } else {
                        SceneHomeAdapter sceneHomeAdapter2 = fragment.getSceneHomeAdapter();
                        Iterable<SceneBean> iterable3 = (Iterable<SceneBean>) this.fragment.getSceneHomeAdapter().getSceneBeans();
                        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                        for (SceneBean bean2 : iterable3) {
                            arrayList3.add(new HomeScene(bean2));
                        }
                        SettingsStore.getCacheInstance();
                        String string2 = SettingsStore.preferences.getString("auto_scene_sort_list", "");
                        List list2 = (List) arrayList3;
                        CommonUtils2.sortScenesBySaved(string2, arrayList3);
                        CommonUtils2.saveAutoSceneSort(list2);
                        Iterable iterable4 = (Iterable) arrayList3;
                        ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable4, 10));
                        Iterator it2 = iterable4.iterator();
                        while (it2.hasNext()) {
                            arrayList4.add(((HomeScene) it2.next()).getSceneBean());
                        }
                        sceneHomeAdapter2.setSceneBeans(arrayList4);
                    }
                    // Runs after either branch has set the new list.
                    this.fragment.getSceneHomeAdapter().notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            case 2:
                int type2 = ((IntHolderA) obj).value;
                SceneTypeFragment fragment2 = this.fragment;
                // A value of 2 reloads every fragment; any other value reloads only the fragment
                // whose type matches.
                if (type2 == 2 || type2 == fragment2.getSceneType()) {
                    fragment2.loadScenes();
                }
                return Unit.INSTANCE;
            default:
                EmptyStateD it3 = (EmptyStateD) obj;
                SceneTypeFragment fragment3 = this.fragment;
                // The flag is cleared before loading, so only the first event while it is set
                // triggers a load and later events are ignored.
                if (fragment3.getFirstLoad()) {
                    fragment3.setFirstLoad(false);
                    com.fenrofen.scene.databinding.FragmentSceneTypeBinding binding = fragment3.getBinding();
                    // With no binding the spinner is skipped, but scenes still load.
                    if (binding != null) {
                        ((SwipeRefreshLayout) binding.swipeRefreshLayout).setRefreshing(true);
                    }
                    fragment3.loadScenes();
                }
                return Unit.INSTANCE;
        }
    }
}
