// Stand-in for Vivo push (not served here; a push service is not rebuilt): the clicked push
// notification, a parameter type of the app's receiver only; Vivo push never delivers one here.
package com.vivo.push.model;

public class UPSNotificationMessage {
}
