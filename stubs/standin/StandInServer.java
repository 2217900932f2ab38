// Stand-in for the WebLogic server: an ActiveMQ broker serves its JMS at t3://host:port (see jndi.properties).
package standin;

import org.apache.activemq.broker.BrokerService;

public class StandInServer {

	public static BrokerService start(String address) throws Exception {
		BrokerService broker = new BrokerService();
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.addConnector(address);
		broker.start();
		return broker;
	}

	public static void main(String[] args) throws Exception {
		String address = args.length > 0 ? args[0] : "tcp://localhost:7001";
		BrokerService broker = start(address);
		System.out.println("Stand-in WebLogic server listening on " + address);
		broker.waitUntilStopped();
	}
}
