/*
 * Drives the flight-declaration screens under Robolectric and checks what each step shows and what
 * ends up in routes.declarations. Each test first seeds a registration with registered(). It then
 * opens the declaration map through mapOfApproved() and moves on to the submit form. The helpers
 * day, at and choose turn one Calendar day plus an hour and minute into both the picker input and
 * the millisecond timestamp that the stored declaration is compared against. The detail test seeds
 * declarations directly and reads the marker, circle, location and zoom from the Baidu map of the
 * detail screen.
 */
package com.priteria.communitycollection.aircraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.ui.AerocraftDclaratAuditedActivity;
import com.priteria.communitycollection.ui.AerocraftDclarationMapActivity;
import com.priteria.communitycollection.ui.AerocraftDclarationSubmitActivity;
import com.priteria.communitycollection.ui.AerocraftMainActivity;
import com.priteria.communitycollection.ui.AerocraftSuccessAuditedActivity;
import com.priteria.communitycollection.utils.DateUtil;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Declare a flight: map point (radius half the range), then times and purpose -> 8201; declaration detail. */
public class AircraftDeclarationTest extends AircraftScreens {

    private static final String HERE = "湖北省武汉市江岸区沿江大道";
    private static final String TOWER = "湖北省武汉市武昌区蛇山西山坡";

    @Test
    public void declaresAFlightAtASearchedPlace() {
        // State "1" makes openApproved() open the approved screen for this aircraft. It also has
        // to be the user's only registration, because openApproved() waits for exactly one row.
        registered("FXQ-D1", "1");
        AerocraftDclarationMapActivity map = mapOfApproved();
        type(map, R.id.et_dclaration_map_search, "黄鹤楼");
        click(map, R.id.btn_dclaration_map_search);
        ListView found = map.findViewById(R.id.lv_dclaration_map_search);
        // Search results arrive asynchronously. The wait requires the list to be visible with
        // exactly one laid-out child, so that getChildAt(0) exists when it is clicked.
        awaitMain(() -> found.getVisibility() == View.VISIBLE && found.getChildCount() == 1, 5_000);
        found.performItemClick(found.getChildAt(0), 0, 0);
        awaitMain(() -> TOWER.equals(text(map, R.id.tv_dclaration_map_address)), 5_000);
        // the area is half the aircraft's range (5000), as the declaration sends it
        CircleOptions area = (CircleOptions) mapOf(map, R.id.mapview_dclaration_map).getOverlays().get(1);
        assertEquals(2500, area.getRadius());
        assertEquals(30.5497, area.getCenter().latitude, 1e-9);
        click(map, R.id.btn_dclaration_map_next);

        AerocraftDclarationSubmitActivity form = follow(map, AerocraftDclarationSubmitActivity.class);
        assertEquals("张三", text(form, R.id.tv_flight_dcalart_dlg_name));
        // The form receives the already-halved range as its Range extra: 5000 from registered()
        // becomes 2500.
        assertEquals(2500, form.getIntent().getIntExtra("Range", 0));
        // Tomorrow keeps 8:00 to 10:30 in the future whatever the current time is. The span stays
        // on one day and is well under twelve hours.
        Calendar day = day(1);
        choose(form, R.id.tv_show_flight_dlg_start_time_value, day, 8, 0);
        choose(form, R.id.tv_show_flight_dlg_end_time_value, day, 10, 30);
        click(form, R.id.checkbox_flight_dcalart_dlg_business);
        click(form, R.id.btn_flight_dcalart_dlg_submit);
        // Submission finishes off the main thread, so the test polls up to 10 s for the success
        // toast before checking that the form finished itself.
        awaitMain(() -> "飞行器申报成功".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        assertTrue(form.isFinishing());
        AerocraftMainActivity home = follow(form, AerocraftMainActivity.class);
        rows(home, R.id.recycle_aricraft_dclarat, 1);

        // Set-up removed this user's declarations, so the last entry is the one this submission
        // posted.
        JSONObject d = routes.declarations.get(routes.declarations.size() - 1);
        // Six stored fields are joined with "/" so that one assertion covers them all. The
        // checkbox supplies the first field, the registration the aircraft fields, and the
        // logged-in user the name and ID fields. The range is the halved 2500.
        assertEquals("商业飞行/FXQ-D1/大疆/张三/420102199001011236/2500", d.getString("fxmd") + "/" + d.getString("fxqbh")
                + "/" + d.getString("fxqpp") + "/" + d.getString("sqrxm") + "/" + d.getString("sfzh") + "/" + d.getIntValue("fxfw"));
        assertEquals(114.3093, d.getDoubleValue("longitude"), 1e-9);
        // at() rebuilds the same day, hour and minute the picker was given. The stored times must
        // therefore match to the minute: 8:00 tomorrow for kssj, 10:30 for jssj.
        assertEquals(at(day, 8, 0), d.getLongValue("kssj"));
        assertEquals(at(day, 10, 30), d.getLongValue("jssj"));
    }

    @Test
    public void flightTimesAreFutureSameDayAndAtMostTwelveHours() {
        JSONObject aircraft = registered("FXQ-D2", "1");
        AerocraftDclarationMapActivity map = mapOfApproved();
        // Going straight to the next screen uses the current location instead of a search result.
        click(map, R.id.btn_dclaration_map_next);
        AerocraftDclarationSubmitActivity form = follow(map, AerocraftDclarationSubmitActivity.class);
        int start = R.id.tv_show_flight_dlg_start_time_value;
        int end = R.id.tv_show_flight_dlg_end_time_value;
        Calendar day = day(1);

        // The messages below come in this order. Submitting empty asks for a start. An end chosen
        // with no start is refused. A start yesterday is refused and cleared. After start 8:00,
        // submitting asks for an end. End 7:00 is before the start, end on the day after crosses
        // days, and end 20:01 is 12 h 1 min, so each is refused.
        click(form, R.id.btn_flight_dcalart_dlg_submit);
        assertEquals("请选择飞行开始时间", ShadowToast.getTextOfLatestToast());
        choose(form, end, day, 9, 0);
        assertEquals("您还没选择飞行开始时间", ShadowToast.getTextOfLatestToast());
        choose(form, start, day(-1), 9, 0);
        assertEquals("飞行开始时间不能小于当前时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(form, start));
        choose(form, start, day, 8, 0);
        click(form, R.id.btn_flight_dcalart_dlg_submit);
        assertEquals("请选择飞行结束时间", ShadowToast.getTextOfLatestToast());
        choose(form, end, day, 7, 0);
        assertEquals("飞行结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        choose(form, end, day(2), 9, 0);
        assertEquals("选择飞行时间不能跨天", ShadowToast.getTextOfLatestToast());
        choose(form, end, day, 20, 1);
        assertEquals("选择飞行时间不能大于12小时", ShadowToast.getTextOfLatestToast());
        // The over-long end is cleared. The next pick, 20:00, is exactly 12 hours after 8:00 and
        // is accepted, so the limit includes twelve hours.
        assertEquals("", text(form, end));
        choose(form, end, day, 20, 0);

        // the aircraft is already declared for part of that time
        JSONObject earlier = new JSONObject();
        earlier.put("userId", USER);
        earlier.put("fxqbh", aircraft.getString("fxqbh"));
        earlier.put("kssj", at(day, 19, 0));
        earlier.put("jssj", at(day, 21, 0));
        routes.declarations.add(earlier);
        click(form, R.id.btn_flight_dcalart_dlg_submit);
        awaitMain(() -> "该飞行器已经申报，无法再次申报".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        // Even after the refusal, the form goes back to the aircraft home.
        follow(form, AerocraftMainActivity.class);
        // The count of 1 is the seeded entry alone, so the refused submission stored nothing.
        assertEquals(1, routes.declarations.stream().filter(d -> USER.equals(d.getString("userId"))).count());
    }

    @Test
    public void endTimeAtTheStartDropsTheEndTimeChosenBefore() {
        registered("FXQ-D4", "1");
        AerocraftDclarationMapActivity map = mapOfApproved();
        click(map, R.id.btn_dclaration_map_next);
        AerocraftDclarationSubmitActivity form = follow(map, AerocraftDclarationSubmitActivity.class);
        int end = R.id.tv_show_flight_dlg_end_time_value;
        Calendar day = day(1);
        choose(form, R.id.tv_show_flight_dlg_start_time_value, day, 8, 0);
        // A valid 10:00 end is set first, so the next pick shows that a rejected end removes a
        // value that was already accepted.
        choose(form, end, day, 10, 0);
        // An end equal to the start gets the "less than start" message, so the end must be
        // strictly later than the start.
        choose(form, end, day, 8, 0);
        assertEquals("飞行结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(form, end));
        click(form, R.id.checkbox_flight_dcalart_dlg_business);
        click(form, R.id.btn_flight_dcalart_dlg_submit);
        assertEquals("请选择飞行结束时间", ShadowToast.getTextOfLatestToast());
        // With the end cleared, the submit stops at the missing-end check and nothing is stored
        // for this user.
        assertTrue(routes.declarations.stream().noneMatch(d -> USER.equals(d.getString("userId"))));
    }

    @Test
    public void detailShowsThePointRadiusAndAddress() {
        // The 0,0 point goes in first. Row 0 is then expected to open the point added second, and
        // row 1 this one.
        declared(0, 0);
        JSONObject d = declared(30.5497, 114.3093);
        AerocraftMainActivity main = Robolectric.buildActivity(AerocraftMainActivity.class).setup().get();
        click(main, R.id.ll_aerocraft_declare_list);
        RecyclerView list = rows(main, R.id.recycle_aricraft_dclarat, 2);
        list.getChildAt(0).performClick();
        AerocraftDclaratAuditedActivity detail = follow(main, AerocraftDclaratAuditedActivity.class);
        awaitMain(() -> TOWER.equals(text(detail, R.id.tv_aricraft_dclarat_address)), 5_000);
        // Brand and model are joined with four spaces here, while the registration screen in the
        // home test uses three.
        assertEquals("大疆    精灵4", text(detail, R.id.tv_aricraft_dclarat_pingpai_model));
        assertEquals(DateUtil.formatYMDHMDate(d.getLongValue("sqsj")), text(detail, R.id.tv_aricraft_dclarat_time));
        BaiduMap shown = mapOf(detail, R.id.mapview_flight_dclarat);
        // Marker at overlay 0, circle at overlay 1. The circle radius is the stored fxfw of 2500,
        // shown without further halving.
        assertEquals(114.3093, ((MarkerOptions) shown.getOverlays().get(0)).getPosition().longitude, 1e-9);
        CircleOptions area = (CircleOptions) shown.getOverlays().get(1);
        assertEquals(2500, area.getRadius());
        assertEquals(30.5497, area.getCenter().latitude, 1e-9);
        // The location dot is placed on the declared point, not on the device location, and the
        // zoom is fixed at 13.
        assertEquals(30.5497, shown.getLocationData().latitude, 1e-9);
        assertEquals(13f, shown.getMapStatus().zoom, 0);

        // a point no place is near has no address
        list.getChildAt(1).performClick();
        follow(main, AerocraftDclaratAuditedActivity.class);
        awaitMain(() -> "抱歉，未能找到结果".equals(ShadowToast.getTextOfLatestToast()), 5_000);
    }

    /** An approved aircraft's "declare" button opens the map at the current location. */
    private static AerocraftDclarationMapActivity mapOfApproved() {
        AerocraftSuccessAuditedActivity approved = openApproved();
        click(approved, R.id.btn_dclarat_success_audited);
        // The approved screen finishes itself when it starts the map.
        assertTrue(approved.isFinishing());
        AerocraftDclarationMapActivity map = follow(approved, AerocraftDclarationMapActivity.class);
        // The map is ready only once the current location has been reverse-geocoded into the
        // address field.
        awaitMain(() -> HERE.equals(text(map, R.id.tv_dclaration_map_address)), 5_000);
        return map;
    }

    /**
     * Puts a declaration for the user directly into routes.declarations, with sqsj set to now and
     * fxfw already at the 2500 the detail screen draws.
     */
    private JSONObject declared(double lat, double lng) {
        JSONObject d = new JSONObject();
        d.put("userId", USER);
        d.put("fxqbh", "FXQ-D3");
        d.put("fxqpp", "大疆");
        d.put("fxqxh", "精灵4");
        d.put("sqrxm", "张三");
        d.put("sqsj", System.currentTimeMillis());
        d.put("latitude", lat);
        d.put("longitude", lng);
        d.put("fxfw", 2500);
        d.put("sqzt", "0");
        routes.declarations.add(d);
        return d;
    }

    private static BaiduMap mapOf(android.app.Activity a, int id) {
        // The map view is a TextureMapView, and the overlays are read from its BaiduMap.
        return ((TextureMapView) a.findViewById(id)).getMap();
    }

    private static Calendar day(int fromToday) {
        Calendar c = Calendar.getInstance();
        // Calendar.add carries into the month and year, so day(1) on the last day of a month is
        // the first of the next one.
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return c;
    }

    private static long at(Calendar day, int hour, int minute) {
        // Calendar.MONTH counts from 0 while formatTimeStamp takes 1 to 12, hence the +1. For
        // example, May is MONTH 4 and is passed as 5.
        return DateUtil.formatTimeStamp(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH), hour, minute);
    }

    /** Taps a time field and picks day at hour:minute. */
    private static void choose(android.app.Activity form, int field, Calendar day, int hour, int minute) {
        // Tapping the field opens the picker dialog that pick() fills in and confirms.
        click(form, field);
        pick(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH), hour, minute);
    }
}
