package com.cmic.sso.sdk;

/**
 * Stand-in for China Mobile's sign-in SDK (not served here): the look of its authorisation page.
 */
public class AuthThemeConfig {
}
