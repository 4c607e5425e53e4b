package com.lanvafen.core.utility
