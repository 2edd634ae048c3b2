/*
 * Checks pure-Java rules with plain JUnit: count and size formatting, timestamp conversion for
 * dates, and the JSON response converter. The converter is fed OkHttp responses built by reply(),
 * with a byte-order mark in front of the JSON, so no network is involved.
 */
package com.prilavan.biaoke.utils;

import static org.junit.Assert.assertEquals;

import com.prilavan.biaoke.converter.GsonJsonParser;
import com.prilavan.biaoke.converter.JsonResponseConverter;
import com.prilavan.biaoke.model.SendCodeBean;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

/** The app's own rules that the lists and forms rest on, without Android. */
public class RulesTest {

    @Test
    public void countsShortenByMagnitudeWithOneTruncatedDecimal() {
        // 10000 itself stays plain, and the 万 band begins above it. Decimals truncate: 10001 gives
        // 1.0 and 1990000 gives 1.9, not 2.0.
        assertEquals("10000", FormatNumber.formatNum(10000));
        assertEquals("1.0万", FormatNumber.formatNum(10001));
        assertEquals("25.0万", FormatNumber.formatNum(250000));
        assertEquals("1.9百万", FormatNumber.formatNum(1990000));
        assertEquals("1.2千万", FormatNumber.formatNum(12345678));
        // 100000000 still falls in the 千万 band as 10.0. Only larger values, such as 123456789,
        // switch to 亿.
        assertEquals("10.0千万", FormatNumber.formatNum(100000000));
        assertEquals("1.2亿", FormatNumber.formatNum(123456789));
    }

    @Test
    public void biaoBiOfAThousandOrLessPrintsInBytesLikeTheBandAbove() {
        // 12345 shows as 12.3 KB with one decimal, while both 999 and 1001 stay whole bytes.
        assertEquals("12.3 KB", FormatNumber.formatBiaoBi(12345));
        assertEquals("1001 B", FormatNumber.formatBiaoBi(1001));
        assertEquals("999 B", FormatNumber.formatBiaoBi(999));
    }

    @Test
    public void pickedBirthdayRoundTripsThroughSecondsAndBadInputGivesEmpty() {
        // The timestamp is a string of seconds. Parsing and formatting both use the default time
        // zone, so the round trip holds in any zone.
        String seconds = DateUtils.date2TimeStamp("1990-05-17 08:30", "yyyy-MM-dd HH:mm");
        assertEquals("1990-05-17", DateUtils.timeStamp2Date(seconds, "yyyy-MM-dd"));
        // Adding 60 seconds shows a minute later. A null pattern gives the full yyyy-MM-dd
        // HH:mm:ss form.
        assertEquals("1990-05-17 08:31:00", DateUtils.timeStamp2Date(Long.parseLong(seconds) + 60 + "", null));
        // The literal text "null", and a date that does not match the pattern, both give an empty
        // string rather than an exception.
        assertEquals("", DateUtils.timeStamp2Date("null", "yyyy-MM-dd"));
        assertEquals("", DateUtils.date2TimeStamp("17/05/1990", "yyyy-MM-dd HH:mm"));
    }

    @Test
    public void converterDropsBomAndParsesIntoTheDeclaredTypeOrKeepsText() throws Exception {
        String json = "{\"success\":200,\"message\":\"ok\"}";
        // The anonymous subclass fixes the type argument to SendCodeBean. onResponse stays empty
        // because only parseNetworkResponse is tested.
        SendCodeBean bean = new JsonResponseConverter<SendCodeBean>(new GsonJsonParser()) {
            @Override
            public void onResponse(SendCodeBean b) {
            }
        }.parseNetworkResponse(reply("\uFEFF" + json));
        assertEquals(200, bean.getSuccess());
        assertEquals("ok", bean.getMessage());
        // With String as the type, the result is the JSON text without the leading BOM.
        assertEquals(json, new JsonResponseConverter<String>(new GsonJsonParser()) {
            @Override
            public void onResponse(String s) {
            }
        }.parseNetworkResponse(reply("\uFEFF" + json)));
    }

    private static Response reply(String body) {
        // OkHttp's builder requires request, protocol, code and message, so all four are set.
        return new Response.Builder().request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
    }
}
