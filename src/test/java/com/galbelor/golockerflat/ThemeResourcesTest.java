/*
 * Checks that the raw lockscreen XML and the generated R class agree with the packaged resources.
 * Every attribute value on start tags is collected, and a prefix attribute expands into prefix0 up
 * to prefix(count-1). The test expects 91 distinct names, each with a drawable, opens each raw
 * file named in detail_preview plus thumb, and matches every R field to a lookup by its name.
 */
package com.galbelor.golockerflat;

import static org.junit.Assert.*;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

@RunWith(RobolectricTestRunner.class)
public class ThemeResourcesTest {
    @Test
    public void lockerFindsEveryPartByName() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String pkg = "com.galbelor.golockerflat";
        XmlPullParser p = XmlPullParserFactory.newInstance().newPullParser();
        p.setInput(res.openRawResource(res.getIdentifier("lockscreen", "raw", pkg)), null);
        Set<String> names = new HashSet<>();
        for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
            if (e != XmlPullParser.START_TAG) continue;
            for (int i = 0; i < p.getAttributeCount(); i++) {
                String a = p.getAttributeName(i), v = p.getAttributeValue(i);
                if (a.equals("prefix")) {
                    // count is read from the same tag whatever the attribute order; prefix="d"
                    // count="3" adds d0, d1 and d2, and the count attribute itself adds nothing.
                    int n = Integer.parseInt(p.getAttributeValue(null, "count"));
                    for (int k = 0; k < n; k++) names.add(v + k);
                } else if (!a.equals("count")) names.add(v);
            }
        }
        assertEquals(91, names.size());
        for (String n : names) assertNotEquals(n, 0, res.getIdentifier(n, "drawable", pkg));
        for (String n : res.getStringArray(res.getIdentifier("detail_preview", "array", pkg)))
            res.openRawResource(res.getIdentifier(n, "raw", pkg)).close();
        res.openRawResource(res.getIdentifier("thumb", "raw", pkg)).close();
        for (Class<?> c : R.class.getClasses())
            for (Field f : c.getFields())
                assertEquals(f.getName(), f.getInt(null), res.getIdentifier(f.getName(), c.getSimpleName(), pkg));
    }
}
