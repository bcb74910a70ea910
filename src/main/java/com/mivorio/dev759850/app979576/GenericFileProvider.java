/*
 * Subclass of the support FileProvider that adds nothing of its own.
 */
package com.mivorio.dev759850.app979576;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
