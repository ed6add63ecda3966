package com.velrozo.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Placeholder rows for lists whose rows show fixed content and read nothing from their item.
 */
public class MockDataUtils {

    public static List<Object> getMockList() {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new Object());
        }
        return list;
    }
}
