package com.mathworks.mlwebservices.segv.V1.ws;

import com.mathworks.mlwebservices.segv.V1.ws.gen.ArrayOfKeyPair;
import com.mathworks.mlwebservices.segv.V1.ws.gen.AttachmentFile;
import com.mathworks.mlwebservices.segv.V1.ws.gen.KeyPair;
import com.mathworks.mlwebservices.segv.V1.ws.gen.SendRequest;
import com.mathworks.mlwebservices.segv.V1.ws.gen.SendReturn;
import com.mathworks.net.transport.MWTransportClientPropertiesFactory;

import java.io.File;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;

public class ReportSegv {
  /** indication of successful return */
  private static final int SUCCESS_RESULT = 0;

  /** the client string identifying mdsv */
  private static final String CLIENT_STRING = "MDSV-R2009b";

  /** the name to give the uploaded segv file */
  private static final String FILE_NAME = "error-report";

  /** the key used to pass the users email */
  private static final String EMAIL_KEY = "reply-to";

  /** the token to validate mdsv */
  private static final String TOKEN = "";

  // forbid instantiation
  private ReportSegv() {
  }

  /**
   * Upload the given segv file
   *
   * @param path
   *        the path to the segv file to use as the attachment 
   *        for the reported issue
   * @param userEmail
   *        the email to return the reported issue
   */
  public static void reportFile(String path, String userEmail) {
    // The path is not checked; a missing file only fails later, on the upload thread.
    reportFile(new File(path), userEmail);
  }

  /**
   * Upload the given segv file
   *
   * @param file
   *        the segv file to use as the attachment for the reported issue
   * @param userEmail
   *        the email to return the reported issue
   */
  public static void reportFile(final File file, final String userEmail) {
    // The upload runs on a new thread, so reportFile returns at once and the caller never learns
    // the outcome. Only a success prints anything; an exception ends the thread silently.
    Runnable reportTask = new Runnable() {
      public void run() {
        try {
          
          // now bind to the web service
          SegvWebService service =
              SegvWebService
                  .bindToWebServiceNow(
                                       null,
                                       MWTransportClientPropertiesFactory.create("http"));

          // if we bound properly then send off the request.
          if (service.isConnected()) {
            SendRequest request = new SendRequest();
            request.setClientString(CLIENT_STRING);

            // setup the attachment file
            AttachmentFile fileAttachment = new AttachmentFile();
            // The file is wrapped here, not read, so it must still exist when send runs on this
            // thread.
            fileAttachment.setFile(new DataHandler(new FileDataSource(file)));
            fileAttachment.setName(FILE_NAME);
            request.setFile(fileAttachment);

            // The default locale goes as its string form, for example "en_US".
            request.setLocale(Locale.getDefault().toString());

            // add the user's email as a parameter
            if (userEmail != null && userEmail.length() > 0) {
              ArrayOfKeyPair parameters = new ArrayOfKeyPair();
              KeyPair parameter = new KeyPair();
              parameter.setKey(EMAIL_KEY);
              parameter.setValue(userEmail);
              parameters.addItem(parameter);
              request.setParameters(parameters);
            }

            // set the security token
            request.setSecurityToken(TOKEN);

            SendReturn sr = service.send(request);

            // A null reply or any result other than 0 counts as a failure and prints nothing.
            if (sr != null && sr.getResult() == SUCCESS_RESULT) {
              reportSuccess();
            }
          }
        } catch (Exception e) {
        }
      }
    };
    (new Thread(reportTask)).start();
  }

  /**
   * The bundle is looked up on each success, and the message goes to standard output.
   */
  private static void reportSuccess() {
    // notify the user of successful delivery
    System.out.println(ResourceBundle.getBundle(
                                                "com.mathworks.mlwebservices.resources.RES_mlwebservices")
        .getString("successfulSend"));
  }
}
