package adsdk.display.mediation;

import zenleVan.signalInitializationFlu.queueOpaqueImplementation.SessionController;

/** The session readiness poller under the name AdDisplayManager uses. */
public class SessionScheduler extends SessionController {
}
