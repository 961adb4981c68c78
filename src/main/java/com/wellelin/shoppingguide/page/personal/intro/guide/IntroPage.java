/*
 * Declares an empty public class with no fields or methods.
 */
package com.wellelin.shoppingguide.page.personal.intro.guide;

public class IntroPage {
}
