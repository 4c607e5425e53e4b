package com.lanvafen.core.extension
