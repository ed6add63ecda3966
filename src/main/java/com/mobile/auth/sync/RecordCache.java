package com.mobile.auth.sync;

import com.mobile.auth.model.BaseRecord;

import java.util.List;

/**
 * Takes a batch of records off a sync task; the upload callbacks implement it.
 */
public interface RecordCache<T extends BaseRecord> {

  /**
   * The whole batch comes in one call. The boolean is the outcome of the save.
   */
  boolean save(List<T> records);
}
