package com.mobile.auth.data;

import com.mobile.auth.model.BaseRecord;
import com.mobile.auth.storage.BaseDatabase;

/**
 * The store a sync task reads its records from, over a database of that record type.
 */
public class RecordStore<T extends BaseRecord, D extends BaseDatabase<T>> {
}
