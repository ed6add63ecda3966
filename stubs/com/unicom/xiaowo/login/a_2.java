package com.unicom.xiaowo.login;

/**
 * Stand-in for China Unicom's sign-in SDK (not served here): its one-string callback.
 */
public interface a_2 {
    void a(String str);
}
