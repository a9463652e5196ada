/*
 * Empty marker class carrying the data binding BindingBuildInfo annotation.
 */
package com.zaldelix.scan;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class BindingInfo {

}
