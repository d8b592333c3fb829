/*
 * Checks the delivery price route of the stub server and its per-leg price directly, without the
 * app. The helper builds one request with the same start repeated for each end and the pickup time
 * in seconds, then joins the price with its three surcharges. The second test checks that a 当日达
 * order starting outside the city's zone is refused in both cities, and that widening Beijing's
 * zone radius in the server data lets the same quote through.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSONObject;
import com.fenvobex.commonuser.AppTestBase;

import org.junit.Test;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SendRoutesTest extends AppTestBase {

    /** A quote from 天安门 to the ends, in the city, of the kind, at month-day hour:00 this year. */
    private String quote(String city, int type, String weight, int transport, int month, int day, int hour, String... ends) throws Exception {
        Calendar at = Calendar.getInstance();
        // Calendar months are 0-based, hence month - 1; the milliseconds keep the current value,
        // and the division by 1000 drops them.
        at.set(at.get(Calendar.YEAR), month - 1, day, hour, 0, 0);
        Map<String, String> p = new HashMap<>();
        // One start per end, joined the same way, so every leg begins at the same point.
        p.put("start_location", String.join("|", Collections.nCopies(ends.length, "116.403963,39.915046")));
        p.put("end_location", String.join("|", ends));
        p.put("start_city", city);
        p.put("type", "" + type);
        p.put("weight", weight);
        p.put("transport", "" + transport);
        p.put("pickup_time", "" + at.getTimeInMillis() / 1000);
        JSONObject q = (JSONObject) server.routes.get("Api&c=OrderPrice&a=getPriceCalc").handle(p);
        return String.join(" ", q.getString("price"), q.getString("incprice"), q.getString("springprice"), q.getString("pushprice"));
    }

    /** 三里屯 is 7.3 km by road from 天安门 (18 yuan), 中国人民大学 12.5 km (31 yuan). */
    @Test
    public void distanceBandsWeightVehicleKindAndSurcharges() throws Exception {
        // Band edges: 3 km still costs 8 while 3.2 costs 10; 10 km costs 22 while 10.5 costs 25.
        assertEquals("8 8 10 22 25", SendRoutes.legPrice(0.4) + " " + SendRoutes.legPrice(3) + " " + SendRoutes.legPrice(3.2)
                + " " + SendRoutes.legPrice(10) + " " + SendRoutes.legPrice(10.5));
        String sanlitun = "116.461397,39.939067", renda = "116.324186,39.975968";
        assertEquals("18.00 0 0 0", quote("1", 0, "1", 0, 6, 3, 15, sanlitun));
        // Two legs add up: 18 + 31 = 49, so a weight of 5 adds nothing here.
        assertEquals("49.00 0 0 0", quote("1", 0, "5", 0, 6, 3, 15, sanlitun, renda));
        assertEquals("31.00 0 0 0", quote("1", 0, "8", 1, 6, 3, 15, sanlitun));
        assertEquals("15.30 0 0 0", quote("1", SendRoutes.SHUN, "1", 0, 6, 3, 15, sanlitun));
        assertEquals("23.00 0 0 0", quote("1", SendRoutes.JISU, "1", 0, 6, 3, 15, sanlitun));
        // Shanghai has bad weather; 10-01 is a holiday; 11:00-13:00 and 17:00-19:00 are the peaks.
        assertEquals("30.00 4 5 3", quote("2", 0, "1", 0, 10, 1, 12, sanlitun));
        assertEquals("21.00 0 0 3", quote("1", 0, "1", 0, 6, 3, 18, sanlitun));
        // At 19:00 the peak charge is gone while 18:00 pays it, so each peak's end hour is
        // excluded.
        assertEquals("18.00 0 0 0", quote("1", 0, "1", 0, 6, 3, 19, sanlitun));
    }

    /** 当日达: the start must lie in the city's zone (6 km around 中关村 in Beijing); then its fixed price. */
    @Test
    public void todayZone() throws Exception {
        for (String city : new String[]{"1", "2"}) {
            try {
                quote(city, SendRoutes.TODAY, "1", 0, 6, 3, 15, "116.461397,39.939067");
                fail();
            } catch (StubServer.Refusal r) {
                // Both cities refuse with code -1 through StubServer.Refusal rather than returning
                // a price.
                assertEquals("-1 该位置不在围栏中", r.code + " " + r.getMessage());
            }
        }
        // A 15000 m radius brings the 天安门 start inside Beijing's zone; this changes the server
        // data for the rest of this test.
        server.db.getJSONObject("city_configs").getJSONObject("1").getJSONObject("today").put("radius", "15000");
        assertEquals("12.00 0 0 0", quote("1", SendRoutes.TODAY, "1", 0, 6, 3, 15, "116.461397,39.939067"));
    }
}
