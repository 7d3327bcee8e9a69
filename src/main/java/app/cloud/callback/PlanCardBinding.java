package app.cloud.callback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.velrizo.smarteye.R;

/**
 * View binding of the cloud plan screen's subscription card (R.layout.layout_plan_card): the card
 * (OoooOoO, highlighted when chosen), its check mark (OoooOo0), its price (Ooooo0o) and the card's
 * scroll root (OoooOoo). cloud.ChimeClickListener 4 selects it; CloudPlanCallback 2 fills its price.
 */
public final class PlanCardBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView OoooOoo;

    @NonNull
    public final ConstraintLayout OoooOoO;

    @NonNull
    public final ImageView OoooOo0;

    @NonNull
    public final TextView Ooooo0o;

    private PlanCardBinding(@NonNull NestedScrollView root) {
        this.OoooOoo = root;
        this.OoooOoO = root.findViewById(R.id.layout_plan_card_item);
        this.OoooOo0 = root.findViewById(R.id.iv_plan_card_check);
        this.Ooooo0o = root.findViewById(R.id.tv_plan_card_price);
    }

    @Override
    @NonNull
    public View getRoot() {
        return OoooOoo;
    }

    @NonNull
    public static PlanCardBinding bind(@NonNull View root) {
        return new PlanCardBinding((NestedScrollView) root);
    }
}
