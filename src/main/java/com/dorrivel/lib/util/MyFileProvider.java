/*
 * Extends the androidx FileProvider without adding or overriding any behavior.
 */
package com.dorrivel.lib.util;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
