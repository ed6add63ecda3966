package cn.com.chinatelecom.gateway.lib;

/**
 * Stand-in for China Telecom's sign-in SDK (not served here): its result callback, the second form
 * for a failed call.
 */
public interface g {
    void a(String s, String s1);

    void a(String s, String s1, Throwable throwable);
}
