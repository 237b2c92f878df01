/*
 * Empty class with no members or behaviour.
 */
package com.vellafen.tamagotchilife;

public class EmptyPlaceholder {
}
