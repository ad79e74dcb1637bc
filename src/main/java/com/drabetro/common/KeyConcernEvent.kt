/*
 * An empty class; an instance carries no data, only its type.
 */
package com.drabetro.common

class KeyConcernEvent
