/*
 * Stand-in for the activation web service client (a licence server, which can't be had): a response type; the service never returns one.
 */
package com.mathworks.internal.activationws.client;

public class MWAActivateResponse {
}
