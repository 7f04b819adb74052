/*
 * Stand-in for the activation web service client (a licence server, which can't be had): a machine attribute sent with an activation.
 */
package com.mathworks.internal.activationws.client;

public class MWAMachineAttribute {
}
