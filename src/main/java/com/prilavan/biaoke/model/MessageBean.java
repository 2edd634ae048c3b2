/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package com.prilavan.biaoke.model;

public class MessageBean {
}
