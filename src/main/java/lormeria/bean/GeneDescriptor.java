package lormeria.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("LormeRia")
public final class GeneDescriptor{
	
	/**
	 * Row elements sit directly under LormeRia, with no wrapping list element.
	 */
	@XStreamImplicit
	private List<Gene> genius;

	public List<Gene> getGenius() {
		return genius;
	}
	
}
