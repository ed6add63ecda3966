package com.commonlib.entity;

import java.io.Serializable;

/**
 * A goods' video for the picture pager; its callers hand none, so it has no fields yet.
 */
public class VideoInfoBean implements Serializable {
}
