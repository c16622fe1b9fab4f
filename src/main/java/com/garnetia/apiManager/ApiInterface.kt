/*
 * Declares ApiInterface, an interface with no members.
 */
package com.garnetia.apiManager

interface ApiInterface
