/*
 * Declares one operation that receives an X509 certificate and returns an X509 certificate for it.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface CertificateMapper {
    X509Certificate remapCertificate(X509Certificate x509Certificate);
}
