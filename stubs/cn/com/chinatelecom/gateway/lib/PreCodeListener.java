package cn.com.chinatelecom.gateway.lib;

/**
 * Stand-in for China Telecom's sign-in SDK (not served here): its pre-code callback.
 */
public interface PreCodeListener {
    void onResult(String s);
}
