/*
 * Declares an empty public final class with no fields or methods.
 */
package com.elralin.santabibliatla.helper;

public final class AppUtils$$ExternalSyntheticApiModelOutline0 {
}
