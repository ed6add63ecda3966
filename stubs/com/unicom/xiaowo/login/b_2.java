package com.unicom.xiaowo.login;

/**
 * Stand-in for China Unicom's sign-in SDK (not served here): its result callback, the second form
 * for a failed call.
 */
public interface b_2 {
    void a(String str, String str1);

    void a(String str, String str1, Throwable th);
}
