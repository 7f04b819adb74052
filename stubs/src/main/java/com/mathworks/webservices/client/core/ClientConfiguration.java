/*
 * Stand-in for the web service client library: a client's configuration. The project only passes
 * the default one to the clients it builds.
 */
package com.mathworks.webservices.client.core;

public class ClientConfiguration {
}
