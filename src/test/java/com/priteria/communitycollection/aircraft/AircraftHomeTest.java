/*
 * Checks the aircraft home screen's two lists. Three seeded registrations, one in each audit
 * state, must each open their own screen. A seeded declaration must show its state and open its
 * detail. With nothing seeded, each tab must toast that it has no data.
 */
package com.priteria.communitycollection.aircraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.AerocraftRegisterModel;
import com.priteria.communitycollection.bean.FxsbFormModel;
import com.priteria.communitycollection.ui.AerocraftBeingAuditedActivity;
import com.priteria.communitycollection.ui.AerocraftDclaratAuditedActivity;
import com.priteria.communitycollection.ui.AerocraftMainActivity;
import com.priteria.communitycollection.ui.AerocraftSuccessAuditedActivity;
import com.priteria.communitycollection.ui.AerocraftfailAuditedActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Aircraft home: the registration tab (8199) and the declaration tab (8210); rows open by state. */
public class AircraftHomeTest extends AircraftScreens {

    @Test
    public void rowsOpenTheScreenOfTheirState() {
        // Audit states "0", "1" and "2" are expected to open the under-review, approved and
        // rejected screens, as rows 0, 1 and 2 in the order they were seeded.
        registered("FXQ-A", "0");
        registered("FXQ-B", "1");
        JSONObject rejected = registered("FXQ-C", "2");
        // registered() returns the same object it added to routes.registrations, so this put
        // changes the stored registration itself.
        rejected.put("failureCause", "照片不清晰");
        JSONObject declaration = new JSONObject();
        declaration.put("userId", USER);
        declaration.put("fxqbh", "FXQ-B");
        declaration.put("fxqpp", "大疆");
        declaration.put("fxqxh", "精灵4");
        // sqzt "1" is expected to show as the approved label checked further down.
        declaration.put("sqzt", "1");
        declaration.put("kssj", 1_700_000_000_000L);
        // The two times are 3,600,000 ms apart, one hour.
        declaration.put("jssj", 1_700_003_600_000L);
        routes.declarations.add(declaration);

        AerocraftMainActivity main = Robolectric.buildActivity(AerocraftMainActivity.class).setup().get();
        // Rows appear in seeding order; row 0 is the state-"0" aircraft.
        RecyclerView list = rows(main, R.id.recycle_aricraft_regist, 3);
        assertEquals("审核中", ((TextView) list.getChildAt(0).findViewById(R.id.tv_aircraft_regiest_item_state)).getText());
        list.getChildAt(2).performClick();
        follow(main, AerocraftfailAuditedActivity.class);
        list.getChildAt(1).performClick();
        AerocraftSuccessAuditedActivity approved = follow(main, AerocraftSuccessAuditedActivity.class);
        // The extra carries the registration model, with fSize passed through unchanged as
        // "35,35,20".
        AerocraftRegisterModel model = (AerocraftRegisterModel) approved.getIntent().getSerializableExtra("aircarftinformation");
        assertEquals("FXQ-B", model.getFxqbh());
        assertEquals("35,35,20", model.getfSize());
        assertEquals("大疆   精灵4", text(approved, R.id.tv_aricraft_regist_pingpai_model));
        list.getChildAt(0).performClick();
        AerocraftBeingAuditedActivity pending = follow(main, AerocraftBeingAuditedActivity.class);
        // Going home from the under-review screen finishes it and starts the aircraft home again.
        click(pending, R.id.btn_gomain_aerocraft_being_audited);
        assertTrue(pending.isFinishing());
        follow(pending, AerocraftMainActivity.class);

        // Switching tabs loads the declaration list.
        click(main, R.id.ll_aerocraft_declare_list);
        RecyclerView declared = rows(main, R.id.recycle_aricraft_dclarat, 1);
        assertEquals("申报通过", ((TextView) declared.getChildAt(0).findViewById(R.id.tv_aircraft_dclarat_item_state)).getText());
        declared.getChildAt(0).performClick();
        AerocraftDclaratAuditedActivity detail = follow(main, AerocraftDclaratAuditedActivity.class);
        assertEquals("FXQ-B", ((FxsbFormModel) detail.getIntent().getSerializableExtra("aircarftinformation")).getFxqbh());
    }

    @Test
    public void emptyListsSayNoData() {
        AerocraftMainActivity main = Robolectric.buildActivity(AerocraftMainActivity.class).setup().get();
        // The registration tab loads on start-up, so its empty toast comes without any tap.
        awaitMain(() -> "飞行器登记列表暂无数据".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        click(main, R.id.ll_aerocraft_declare_list);
        awaitMain(() -> "飞行器申报列表暂无数据".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        // The declaration list is left with an adapter holding zero items, not without an adapter.
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.recycle_aricraft_dclarat)).getAdapter().getItemCount());
    }
}
