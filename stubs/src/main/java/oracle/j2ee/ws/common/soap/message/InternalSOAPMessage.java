/* Stand-in for the application server's web services runtime class
   oracle.j2ee.ws.common.soap.message.InternalSOAPMessage: a request or response of a stub call before
   it is written (or after it is read): the operation code and the body block. */
package oracle.j2ee.ws.common.soap.message;

/** Stand-in: a stub call's message. */
public class InternalSOAPMessage {
  private int operationCode = -1;
  private SOAPBlockInfo body;

  public int getOperationCode() {
    return operationCode;
  }

  public void setOperationCode(int operationCode) {
    this.operationCode = operationCode;
  }

  public SOAPBlockInfo getBody() {
    return body;
  }

  public void setBody(SOAPBlockInfo body) {
    this.body = body;
  }
}
