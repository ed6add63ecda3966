package com.velrozo.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Placeholder rows for lists whose data has no source yet.
 */
public class MockDataUtils {
    public static final int MOCK_SIZE = 10;

    /**
     * Always a fresh list of MOCK_SIZE (10) distinct placeholder objects, so callers may change
     * it.
     */
    public static List<Object> getMockList() {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < MOCK_SIZE; i++) {
            list.add(new Object());
        }
        return list;
    }
}
