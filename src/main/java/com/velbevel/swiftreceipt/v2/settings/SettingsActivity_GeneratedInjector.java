/*
 * Declares the method Hilt's component calls to inject dependencies into a SettingsActivity.
 */
package com.velbevel.swiftreceipt.v2.settings;

public interface SettingsActivity_GeneratedInjector {
    void injectSettingsActivity(SettingsActivity settingsActivity);
}
