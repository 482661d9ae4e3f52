/*
 * The list lookup returns this type; it adds nothing beyond the inherited video resource fields.
 */
package org.solvera.components.gtresource.videoresource.bean;

import org.solvera.components.gtresource.videoresource.entity.VideoResourceInfoEntity;

public class VideoResourceInfoBean extends VideoResourceInfoEntity{

	private static final long serialVersionUID = 3438449045165705145L;
	
}
